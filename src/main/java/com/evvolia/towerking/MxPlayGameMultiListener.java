/*
 * Constants and shared fields for the Google Play Games layer: integer message IDs, string keys
 * and command values for key/value messages, return codes, request codes, and public references to
 * the sign-in, achievements and events clients. The class has no methods. Apart from a few flags
 * and a save name, the fields have no initial value here, so activity, the clients and loginname
 * stay null until outside code sets them. The constructor gives every MSG_ ID its value, grouped
 * by hundreds: 11xx sign-in and sign-out, 13xx–15xx game start, messages, ping, data change and
 * end, 16xx leaderboards, 17xx achievements, 18xx–19xx invites.
 */
package com.evvolia.towerking;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.EventsClient;

public class MxPlayGameMultiListener {

	public static final String TAG               = "MxPlayGameMultiListener";
	/**
	 * Constant false, so any condition tested against it alone is never met.
	 */
	public static final boolean DEBUG_ON = false; 

	public Activity activity;

    /**
     * The MSG_ fields are final instance ints with no initializer, so Java requires the
     * constructor to assign each exactly once. A new ID needs both a field here and an assignment
     * there.
     */
    final public int MSG_LOGININVITEOK;
	final public int MSG_INVITE;	
	final public int MSG_GOOLOGIN;
	final public int MSG_LEADERBOARD;
	final public int MSG_LEADERBOARD_1;
	final public int MSG_LEADERBOARD_2;
	final public int MSG_ACHIEVEMENT;
	final public int MSG_ACHIEVEMENT_UNLOCK;
	final public int MSG_GAMESTART;	
	final public int MSG_GAMEEND;
	final public int MSG_SENDBROADMESSAGE;
	final public int MSG_SENDTOMESSAGE;
	final public int MSG_GAMESCENESTART;
	final public int MSG_REQ_ITEMPRICE;
	final public int MSG_INVITE_VIEW;
	final public int MSG_SET_ITEMPRICE;
	final public int MSG_CHANGEJAVADATA;
	public final int MSG_GAMEINVITEOK;
	public final int MSG_SENDBROADMESSAGE_UNREACH;
	public final int MSG_PING;
	public final int MSG_GOOLOGOUT;
	public final int MSG_GOOLOGOUT_BACK;
	
	public static final int VAR_GAMEID           = 1221;
	
	/**
	 * A message names its command under cmd, carries its payload under value, and reports its
	 * outcome under ret_code as one of the PLAYGAME_VALUE_RETURN_ strings.
	 */
	public final static String PLAYGAME_KEY_COMMAND = "cmd";
	public final static String PLAYGAME_KEY_MESSAGE = "rmsg";
	public final static String PLAYGAME_KEY_DATA    = "value";
	public final static String PLAYGAME_KEY_RETURN  = "ret_code";
	public final static String PLAYGAME_KEY_SUB_DATA= "subvalue";
	
	/**
	 * A message sent under setdatacom names its sub-action with one of the
	 * PLAYGAME_SETDATA_COMMAND_VALUE_ strings below.
	 */
	public final static String PLAYGAME_SETDATA_COMMAND                    					="setdatacom";
	public final static String PLAYGAME_SETDATA_COMMAND_VALUE_SETOPP                  		="setopp";
	public final static String PLAYGAME_SETDATA_COMMAND_VALUE_SETMY       					="setmy";
	/**
	 * This is the same string as PLAYGAME_VALUE_COMMAND_GOO_GAMESTART, so the two can only be told
	 * apart by the key that carries them.
	 */
	public final static String PLAYGAME_SETDATA_COMMAND_VALUE_GAMESTART     				="gamestart";
	public final static String PLAYGAME_SETDATA_COMMAND_VALUE_SETSAVEDATA     				="setsavedata";
	public final static String PLAYGAME_SETDATA_COMMAND_VALUE_DISCONNECTROOM     			="disconroom";
	public final static String PLAYGAME_SETDATA_COMMAND_VALUE_MYOUTEND     					="myoutend";
	public final static String PLAYGAME_SETDATA_COMMAND_VALUE_OPPOUT     					="oppout";
	public final static String PLAYGAME_SETDATA_COMMAND_VALUE_CHECKSAVEDATA					="checksavedata";
	public final static String PLAYGAME_SETDATA_COMMAND_VALUE_SETITEMPRICE     				="setitemprice";
	
	public final static String PLAYGAME_SETDATA_SETOPP_KEY_PARTI_ID            				="parid";
	/**
	 * "value" is also the text of PLAYGAME_KEY_DATA and PLAYGAME_GAMEMSG_VALUE, so these three
	 * keys address the same map entry.
	 */
	public final static String PLAYGAME_SETDATA_SETOPP_KEY_VALUE                   			="value";	//string
	public final static String PLAYGAME_SETDATA_SETMYLOGINNAME_KEY_VALUE                  	="loginname";//string
	public final static String PLAYGAME_SETDATA_SETOPP_KEY_NAME                   			="name";
	public final static String PLAYGAME_SETDATA_SETOPP_KEY_ID                   			="id";
	public final static String PLAYGAME_SETDATA_SETOPP_KEY_REALNAME                   		="realname";
	
	public final static String PLAYGAME_VALUE_COMMAND_GOO_SETDATA						="onsetdata";
	public final static String PLAYGAME_VALUE_COMMAND_GOO_INVITEED_PROCOK      			="googleinviteedok";	
	
	public final static String PLAYGAME_VALUE_COMMAND_GOO_INVITEED              	    ="googleinviteed";//invite 경우 명령
	public final static String PLAYGAME_VALUE_COMMAND_GOO_INVITE	        	        ="googleinvite";//invite 호출
	
	public final static String PLAYGAME_VALUE_COMMAND_GOO_LOGIN						    ="googlelogin";	
	public final static String PLAYGAME_VALUE_COMMAND_GOO_LOGOUT						    ="googlelogout";
	public final static String PLAYGAME_VALUE_COMMAND_GOO_LEADERBOARD				    = "googleleaderboard";
	public final static String PLAYGAME_VALUE_COMMAND_GOO_CHANGELEADERBOARD_1				    = "changeleaderboard_1";
	public final static String PLAYGAME_VALUE_COMMAND_GOO_CHANGELEADERBOARD_2				    = "changeleaderboard_2";
	
	public final static String PLAYGAME_VALUE_COMMAND_GOO_ACHIVEMENT		       	    = "googleachivement";
	public final static String PLAYGAME_VALUE_COMMAND_GOO_UNLOCKACHIVEMENT		        = "unlockachivement";

	public final static String PLAYGAME_VALUE_COMMAND_GOO_GAMESTART						="gamestart";
	public final static String PLAYGAME_VALUE_COMMAND_GOO_SENDMESSAGE					="sndmsg";
	public final static String PLAYGAME_VALUE_COMMAND_GOO_ONMESSAGE						="onmessage";
	// on~ 은 명령을 받은것 
	public final static String PLAYGAME_VALUE_COMMAND_GOO_ONERROR						="onerror";	
	
	public final static String PLAYGAME_VALUE_COMMAND_GOO_LEAVEMATCH					="leavematch";
	
	public final static String PLAYGAME_GAMEMSG_KEY_MYDATA     			  	="sendmydata";
	public final static String PLAYGAME_GAMEMSG_KEY_SAVEDATA     				="sendsavedata";
	public final static String PLAYGAME_GAMEMSG_VALUE     						="value";	
	
	public final static String PLAYGAME_VALUE_COMMAND_GOO_SENDMESSAGETO				    = "sndmsgto";
	public final static String PLAYGAME_VALUE_COMMAND_GOO_SENDMESSAGE_UNRELIABLE	    = "sndmsgun";	
	
	public final static String PLAYGAME_VALUE_COMMAND_GOO_STARTMATCH					="startmatch";
	// 아이템 가격 요청
	public final static String PLAYGAME_VALUE_COMMAND_GOO_REQUEST_ITEMPRICE				="reqitemprice";
	// JAVA DATA UPDATE
	public final static String PLAYGAME_VALUE_COMMAND_GOO_CHANGEJAVADATA				="changejavadata";
	// GOO INVITE VIEW
	public final static String PLAYGAME_VALUE_COMMAND_GOO_INVITE_VIEW					="googleinviteview";
	// GCM	
	public final static String PLAYGAME_VALUE_COMMAND_GOO_GCMINVITEED			        ="gcminviteed";//invite 경우 명령
	public final static String PLAYGAME_VALUE_COMMAND_GOO_GCMINVITEED_PROCOK			="gcminviteedok";
	// RESULT	
	public final static String PLAYGAME_VALUE_RETURN_SUCCESS                     		="0";
	public final static String PLAYGAME_VALUE_RETURN_FAIL                            	="1";
	public final static String PLAYGAME_VALUE_RETURN_ERROR                            	="50001";
	
	// Request code used to invoke sign in user interactions.
	private static final int RC_SIGN_IN = 9001;

	/**
	 * The request codes 9001–9005 differ from each other and from 5001 and 10000–10002 below, so a
	 * handler that matches on request codes can tell every result apart.
	 */
	private static final int RC_LIST_SAVED_GAMES = 9002;

	private static final int RC_SELECT_SNAPSHOT = 9003;
	private static final int RC_SAVE_SNAPSHOT = 9004;
	private static final int RC_LOAD_SNAPSHOT = 9005;

	// Client used to sign in with Google APIs
	public  GoogleSignInClient mGoogleSignInClient;
	public  AchievementsClient mAchievementsClient;
	public  EventsClient mEventsClient;
	
	private AlertDialog mAlertDialog;
	
	public String loginname = null;
	
	/**
	 * Starts false. This class never reads or sets it.
	 */
	boolean mAlreadyLoadedState = false;
	
	public boolean b_cloudReset = false;
	
	/**
	 * Default snapshot name. It is private and non-final, but nothing in this class changes it.
	 */
	private String currentSaveName = "mxsaveSnap";
	
	public final static String SNAPSHOT_METADATA_LIST = "snapshotmetaList";
	public final static String SNAPSHOT_METADATA = "snapshotmeta";
	public final static String CONFLICT_ID = "conflictId";
	public final static String RETRY_COUNT = "retrycount";
	/**
	 * Upper bound of three, declared next to CONFLICT_ID and RETRY_COUNT.
	 */
	static final int MAX_SNAPSHOT_RESOLVE_RETRIES = 3;
	
	/**
	 * The statements can run in any order, because each final field is assigned once. All 22
	 * values are distinct, so a receiver can switch on them without ambiguity.
	 */
	public MxPlayGameMultiListener()
	{
		MSG_REQ_ITEMPRICE		= 1420;
		MSG_GAMESCENESTART		= 1410;
		MSG_SENDTOMESSAGE		= 1401;
		MSG_SENDBROADMESSAGE    = 1402;
		MSG_SENDBROADMESSAGE_UNREACH    = 1403;
		
		MSG_GOOLOGIN			= 1101;
		MSG_GOOLOGOUT			= 1102;
		MSG_GOOLOGOUT_BACK		= 1103;
		
		// invite 응답
		MSG_LOGININVITEOK		= 1910;
		MSG_INVITE				= 1810;
		MSG_LEADERBOARD			= 1610;
		MSG_LEADERBOARD_1		= 1611;
		MSG_LEADERBOARD_2		= 1612;
		MSG_ACHIEVEMENT			= 1710;
		MSG_ACHIEVEMENT_UNLOCK  = 1711;

		MSG_GAMESTART			= 1301;
		MSG_GAMEEND				= 1501;
		MSG_PING				= 1499;
		
		MSG_INVITE_VIEW			= 1820;
		MSG_SET_ITEMPRICE		= 1421;		
		MSG_CHANGEJAVADATA      = 1580;
		MSG_GAMEINVITEOK        = 1920;
	}
	
	/**
	 * Starts false. This class never sets it.
	 */
	boolean bIapHelperSetupOk = false;
	
	private static final int OUR_STATE_KEY = 0;
	
	/**
	 * Package-private codes, visible to other classes in this package.
	 */
	static final int RC_UNUSED = 5001;
	static final int RC_SELECT_PLAYERS = 10000;
	static final int RC_INVITATION_INBOX = 10001;
	static final int RC_WAITING_ROOM = 10002;
}
