/*
 * Static file helpers and a string XOR transform. Files are named either as bare names, which
 * getFileStreamPath resolves inside the app's private files directory, or as plain paths. The
 * methods share no state, and those that open streams also close them. I/O failures are printed
 * instead of thrown, so callers see them only as a null or false result, or not at all for the two
 * savers.
 */
package com.evvolia.payment.util;

import android.content.Context;

import com.evvolia.util.LogUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Util {

	public static final String DEBUGTAG = "Util";
	
	// XORs the string bytes with a repeating key
	public static String cryptoCode(String str) {
		// The key index nIndex cycles through these four bytes: input byte i is XORed with
		// hashCode[i % 4], so byte 5 uses hashCode[1].
		byte[] hashCode   = {(byte )0x00, (byte )0x00, (byte )0x00, (byte )0x00};
		// The default charset is used here and again by new String at the return, so the two ends
		// must run with the same charset.
		byte[] inputChars = str.getBytes();
		
		int    nIndex = 0;
		
		for (int i = 0; i < str.getBytes().length; i++) {
			int     tmpValue = (inputChars[i] ^ hashCode[nIndex]);
			
			inputChars[i] = (byte )tmpValue;
			
			nIndex++;
			// Wrapping at the key length makes the key repeat: at i = 3 nIndex becomes 4 and is
			// reset to 0, so i = 4 uses hashCode[0] again.
			if (nIndex >= hashCode.length) {
				nIndex = 0;				
			}
		}
		
		return new String(inputChars);
	}

	static public boolean existFile(final Context context, final String filename) {
		LogUtils.logDebug("", "399    ");
		
		// exists is false both when the name has never been written and after removeFile has
		// deleted it.
		File file = context.getFileStreamPath(filename);
		return file.exists();
	}
	static public boolean existFile(final String filename) {
		File file = new File(filename);
		return file.exists();
	}
	static public byte[] loadFile(final Context context, final String filename, int nSize) {
		return null;
	}
	
	/**
	 * Reads the whole file into memory in 1024-byte chunks and returns null if the file is missing
	 * or a read fails.
	 */
	static public byte[] loadFile(final Context context, String filename) {
		String fname = context.getFileStreamPath(filename).toString();
		
		try {
			File file = new File(fname);	    
		    FileInputStream in = new FileInputStream(file);
		    ByteArrayOutputStream out = new ByteArrayOutputStream();
		    byte[] buf = new byte[1024];
		    int count;

		    try {
		    	while ((count = in.read(buf)) != -1) {
		    		out.write(buf, 0, count);
		    	}
		    } finally {
		    	// The finally block closes the input even when a read throws, before the outer
		    	// catch turns the failure into null.
		    	in.close();
		    }
		    // Closing a ByteArrayOutputStream does nothing, so toByteArray still returns
		    // everything written.
		    out.close();		    
		    return out.toByteArray();
		    
		} catch (FileNotFoundException e) {
	    	e.printStackTrace();
		    
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
	}

	static public boolean removeFile(final Context context, final String filename) {
		File file = context.getFileStreamPath(filename);
		// delete returns false when the file is absent or cannot be removed.
		return file.delete();
	}
	static public boolean removeFile(final String filename) {
		File file = new File(filename);
		return file.delete();
	}

	static public void saveFile(final Context context, final String filename, final byte[] data) {
		// Writes the data to the app's internal file storage
		String str = context.getFileStreamPath(filename).toString();
		LogUtils.logDebug("", "3488   " + str);
		
	    FileOutputStream out = null;
	    try {
	    	// FileOutputStream truncates an existing file, so this replaces any earlier contents.
	    	out = new FileOutputStream(str);
	    	out.write(data);

	    } catch(IOException e) {
	    	LogUtils.logDebug("", "355   " + e.getMessage());

	        e.printStackTrace();
	    } finally {
	        // out stays null when the constructor threw, so close is only attempted on a stream
	        // that was opened.
	        if (null != out) {
	            try {
	                out.close();
	            } catch(IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	}

	/**
	 * Writes buf to filePath/fileName, creating any missing directories first and overwriting an
	 * existing file. Every exception is printed and swallowed.
	 */
	static public void byte2File(byte[] buf, String filePath, String fileName) 
	{
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		
		File file = null;
		
		try 
		{
			File dir = new File (filePath);
			
			if(!dir.exists())
			{
				dir.mkdirs();
			}
			
			file = new File(filePath + File.separator + fileName);
			
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(buf);
		} catch(Exception e) 
		{
			e.printStackTrace();
		}
		finally 
		{
			// Closing the buffered stream first flushes its buffer into fos, so fos must be closed
			// after it.
			if (bos != null) 
			{
				try 
				{
					bos.close();
				} catch(IOException e1) 
				{
					e1.printStackTrace();
				}
			}
			if (fos != null) 
			{
				try 
				{
					fos.close();
				} catch(IOException e1) 
				{
					e1.printStackTrace();
				}			
			}
		}
	}	
}
