/*
 * Copies a file or a directory tree, recursing once per directory entry and logging each step
 * through Logger.instance. Directories are made before their children, so only the top target's
 * parent must exist. Target files that already exist are skipped, never overwritten.
 */
package oracle.webdb.wcs.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import oracle.portal.wcs.util.log.Logger;

public class FileUtil 
{
	public final static void copy( File p_oFrom, File p_oTo ) throws Exception 
	{
		if ( p_oFrom.isDirectory() ) 
		{
			// mkdir also fails when the directory already exists; that case falls through and
			// copies into it.
			if ( !p_oTo.mkdir() )
			{
				String szToPath = p_oTo.getAbsolutePath();

				Logger.instance.log( "FileUtil.copy: can't create " 
									  + szToPath );

				if ( !p_oTo.isDirectory() ) 
				{
					Logger.instance.log( "FileUtil.copy: " 
										  + szToPath + " is not a directory!" );

					return;
				}
			}
			
			File                        oaFileFrom[];
                        
			oaFileFrom = p_oFrom.listFiles();
                        
			for( int iFile = 0; iFile < oaFileFrom.length; iFile++ ) 
			{
				File                    oFileFrom;
				File                    oFileTo;

				oFileFrom = oaFileFrom[ iFile ];
				// Each child maps to the same name under the target, so copying a/x.txt into b
				// gives b/x.txt.
				oFileTo = new File( p_oTo, oFileFrom.getName() );
			
				Logger.instance.log( "FileUtil.copy : " + oFileFrom + " to " + oFileTo );
	            		FileUtil.copy( oFileFrom, oFileTo );
	        	}
    		}
		else if( p_oFrom.isFile() ) 
		{
			if ( p_oTo.exists() ) 
			{
				Logger.instance.log( "FileUtil.copy: " + p_oTo + " exists.. skipping." );
				return;
			}
			
			if ( p_oTo.isDirectory() ) 
			{
				p_oTo = new File( p_oTo, p_oFrom.getName() );
				
				if ( p_oTo.createNewFile() ) 
				{
					FileUtil.copy( p_oFrom, p_oTo );
				}
				else 
				{
					Logger.instance.log( "FileUtil.copy: " + p_oTo + "exists... skipping." );
				}
				return;
			}
			
			byte                        oaByte[] = new byte[ 1024 ];
			FileInputStream             fis;
			FileOutputStream            fos;
			int                         iRead = -1;

			fis = new FileInputStream( p_oFrom );
			// Stays null until the output opens, so the finally block closes it only once it
			// exists.
			fos = null;
			try 
			{
				fos = new FileOutputStream( p_oTo );

				// Only iRead bytes are written: a 2500-byte file reads 1024, 1024 and 452, so
				// stale buffer bytes never reach the copy.
				while( ( iRead = fis.read( oaByte ) ) != -1 ) 
				{
					fos.write( oaByte, 0, iRead );
				}
			}
			finally 
			{
				fis.close();
				if ( fos != null )
					fos.close();
			}
    		}
	}
}
