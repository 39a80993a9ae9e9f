/*
 * Reads provider configuration from an XML document and pushes it into the shared
 * ApplicationContext and the Web Clipping engine. setProxy copies the optional proxy host and port
 * into context properties. setRepository picks an MDS or database repository from the class
 * attribute of the repositoryInfo element and sets the matching properties. It then constructs a
 * data source and a repository by reflection and installs the repository with
 * WcEngine.setRepository. Both methods read only the document stored by the constructor.
 */
package oracle.webdb.wcs.client.urlservices;

import java.io.File;
import java.lang.reflect.Constructor;

import oracle.portal.wcs.common.ApplicationContext;
import oracle.portal.wcs.engine.WcEngine;
import oracle.portal.wcs.repository.WcDataSource;
import oracle.portal.wcs.repository.WcDataSourceInfo;
import oracle.portal.wcs.repository.WcRepository;
import oracle.portal.wcs.repository.WcRepositoryUtils;
import oracle.portal.wcs.util.SecurityUtil;
import oracle.portal.wcs.util.XmlUtil;
import oracle.portal.wcs.util.log.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * This class is used to read the informaiton from the definiton of the provider.
 * The definition of the provider contains a XML document as its blob.
 * In this document of the provider, we are able to configure the proxy
 *   server an so on. Here, after loading the blob from persistent class
 *   it will call this class to extract the configuration information for
 *   using the configuration information in the provider.
 *
 */

public class UrlServicesProviderDefinition 
{
	
	/**
	 * Prefix for the thin-driver JDBC URL that is assembled from host, port and SID.
	 */
	private static final String JDBC_PREF = "jdbc:oracle:thin:@";
	
	/**
	 * Element names looked up in the document; each lookup reads the text of the first node with
	 * that name.
	 */
	private static final String PX_PROXY_HOST = "httpProxyHost";
	private static final String PX_PROXY_PORT = "httpProxyPort";
	private static final String PX_REPOS_INFO = "repositoryInfo";
	private static final String PX_REPOS_CLASS_ATTR = "class";
	private static final String PX_MDS_CONFIG_LOC = "mdsConfigLocation";
	
	/**
	 * Database connection element names, read only when the repository class is the database
	 * information class.
	 */
	private static final String PX_DB_HOST 		= "databaseHost";
	private static final String PX_DB_PORT 		= "databasePort";
	private static final String PX_DB_SID 		= "databaseSid";
	private static final String PX_DB_UN 		= "databaseUsername";
	private static final String PX_DB_PW 		= "databasePassword";
	private static final String PX_DB_USE_ASO 	= "useASO";
	private static final String PX_DB_USE_RAA 	= "useRAA";
	
	private static final String MDS_INFO_CLASS_NAME = 
		"oracle.portal.wcs.provider.info.MdsInformation";
	private static final String DB_INFO_CLASS_NAME = 
		"oracle.portal.wcs.provider.info.DatabaseInformation";
	
	/**
	 * Parallel arrays indexed by repository kind: index 0 is used for MDS and index 1 for the
	 * database. The data source class at a given index is passed to the repository class at the
	 * same index.
	 */
	private static final String[] dsClassNames = { "oracle.portal.wcs.repository.mds.WcMDSDataSourceImpl",
												   "oracle.portal.wcs.repository.WcConnectionCacheImpl",
												   "oracle.portal.wcs.repository.WcConnectionCacheImpl" };
	private static final String[] reposClassNames = { "oracle.portal.wcs.repository.mds.WcMDSRepository",
													  "oracle.portal.wcs.repository.WcConnectionCacheRepository",
													  "oracle.portal.wcs.repository.WcConnectionCacheRepository" };
	/**
	 * The provider definition document, read by both setter methods.
	 */
	private Document m_doc;
	  
	/**
	 * Constuctor.
	 * After Loading the blob object from persistent layer, it will give to
	 * this class to Load the information into the environement. 
	 */
	UrlServicesProviderDefinition(
			Document doc
	 	) 
	{
		m_doc = doc;
	}
	
	/**
	 * This sets necessary proxy information for the http request.
	 *
	 */
	final void setProxy() throws Exception
	{
		// Either value may be absent, and each property is set only when its element is present.
		String szProxyHost = XmlUtil.getFirstNodeText( m_doc, PX_PROXY_HOST );
		String szProxyPort = XmlUtil.getFirstNodeText( m_doc, PX_PROXY_PORT );
		ApplicationContext appCtx = ApplicationContext.getInstance();
	
		if ( szProxyHost != null )
		{
			Logger.instance.log( "Setting proxy host: " + szProxyHost );					
			appCtx.setProperty( "wcs.http.proxy.host", szProxyHost );	
		}
		
		if ( szProxyPort != null )
		{
			Logger.instance.log( "Setting proxy port: " + szProxyPort );			
			appCtx.setProperty( "wcs.http.proxy.port", szProxyPort );
		}
	}


	/**
	 * Sets respository information for the WSC
	 *
	 */
	final void setRepository() throws Exception
	{		
		// Index values into dsClassNames and reposClassNames.
		final int MDS_REPOSITORY = 0;
		final int DB_REPOSITORY = 1;
		
		// Defaults to MDS, so a class attribute matching neither known name still takes the MDS
		// classes, with no properties set and a null wci.
		int reposIndex = MDS_REPOSITORY;
		Node reposInfoNode = XmlUtil.getFirstNode( m_doc, PX_REPOS_INFO );
		String szPortalDir = System.getProperty("oracle.ons.oc4jhome");
		String szReposInfoClass = XmlUtil.getNodeAttribute( 
			reposInfoNode, PX_REPOS_CLASS_ATTR );
		ApplicationContext appCtx = ApplicationContext.getInstance();
		WcDataSourceInfo wci = null;
		
		// The class attribute is compared by exact string equality with the two known information
		// class names.
		if ( szReposInfoClass.equals( MDS_INFO_CLASS_NAME ) )
		{
			reposIndex = MDS_REPOSITORY;
			String szMdsConfigLoc  = XmlUtil.getFirstNodeText( m_doc, PX_MDS_CONFIG_LOC );
			
			// A missing or empty config location falls back to a default path under the directory
			// named by the oracle.ons.oc4jhome system property.
			if (szMdsConfigLoc == null || szMdsConfigLoc.equals("")) {
				// A separator is appended only if the directory lacks one. For example, a home of
				// /opt/home yields
				// /opt/home/applications/portalTools/webClipping/WEB-INF/mds-config.xml.
				if (!szPortalDir.endsWith(File.separator))
					szPortalDir = szPortalDir + File.separator;
				StringBuffer defaultConfigLoc = new StringBuffer(szPortalDir).
											append("applications").
											append(File.separator).
											append("portalTools").
											append(File.separator).
											append("webClipping").
											append(File.separator).
											append("WEB-INF").
											append(File.separator).
											append("mds-config.xml");
											
				szMdsConfigLoc = defaultConfigLoc.toString();
			}
			
			appCtx.setProperty("wc.repository.mds.config.location", szMdsConfigLoc);
		} // if MDS info
		
		if ( szReposInfoClass.equals( DB_INFO_CLASS_NAME ) )
		{
			reposIndex = DB_REPOSITORY;
			
			String szDbHost = XmlUtil.getFirstNodeText( m_doc, PX_DB_HOST );
			String szDbPort = XmlUtil.getFirstNodeText( m_doc, PX_DB_PORT );
			String szDbSid = XmlUtil.getFirstNodeText( m_doc, PX_DB_SID );
			String szDbUsername = XmlUtil.getFirstNodeText( m_doc, PX_DB_UN );
			// The stored password text is passed through SecurityUtil.decrypt before it is placed
			// in the context.
			String szDbPassword = SecurityUtil.decrypt( XmlUtil.getFirstNodeText( m_doc, PX_DB_PW ) );
			String szDbUseAso = XmlUtil.getFirstNodeText( m_doc, PX_DB_USE_ASO );
			String szDbUseRaa = XmlUtil.getFirstNodeText( m_doc, PX_DB_USE_RAA );
			
			// The URL is set only when host, port and SID are all present. For example, dbhost,
			// 1521 and orcl give jdbc:oracle:thin:@dbhost:1521:orcl.
			if ( ( null != szDbHost ) && ( null != szDbPort ) && ( null != szDbSid ) )
			{
				String szDbUrl = JDBC_PREF+szDbHost+":"+szDbPort+":"+szDbSid;
				appCtx.setProperty( "wcr.db.url", szDbUrl );				
			}
			
			if ( null != szDbUsername )
			{
				appCtx.setProperty( "wcr.db.username", szDbUsername );
			}
			if ( null != szDbPassword )
			{
				appCtx.setProperty( "wcr.db.password", szDbPassword );
				
			}
			if ( null != szDbUseAso )
			{
				appCtx.setProperty( "wcr.db.use.aso", szDbUseAso );
				
			}
			if ( null != szDbUseRaa )
			{
				appCtx.setProperty( "wcr.db.use.raa", szDbUseRaa );
				
			}
			
			// Called after all wcr.db properties have been set. This is the only place wci gets a
			// value, so in the MDS case it stays null.
			wci = WcRepositoryUtils.getDataSourceInfo();
		}
			
		try
		{
    		String szDsClassName = dsClassNames[ reposIndex ];
    		String szReposClassName = reposClassNames[ reposIndex ];
    		
    		// A null data source info stops setup only for the database case; the MDS path goes on
    		// and passes a null wci to the data source constructor.
    		if ( ( wci == null ) && ( reposIndex != MDS_REPOSITORY ) )
    		{
                Logger.instance.log( "FATAL", "Data Source to Web Clipping Repository cannot be initialized" );
    		}
    		else
    		{
                WcDataSource wcd = null;
                
                Class [] classArgs = new Class[ 1 ];
                classArgs[ 0 ] = WcDataSourceInfo.class;
                Object [] instArgs = new Object[ 1 ];
                instArgs[ 0 ] = wci;
                
                // Classes are loaded by name through the thread context class loader, so they must
                // be visible to that loader.
                Class theClass = Thread.currentThread().getContextClassLoader().loadClass( szDsClassName );
                // getDeclaredConstructor requires a constructor that takes exactly one
                // WcDataSourceInfo parameter.
                Constructor ct = theClass.getDeclaredConstructor( classArgs );
                wcd = (WcDataSource) ct.newInstance( instArgs );
    			    			
                classArgs = new Class[ 1 ];
                classArgs[ 0 ] = WcDataSource.class;
                instArgs = new Object[ 1 ];
                instArgs[ 0 ] = wcd;
                
                // The repository class must declare a constructor that takes exactly one
                // WcDataSource, which receives the data source built above.
                theClass = Thread.currentThread().getContextClassLoader().loadClass( szReposClassName );
                ct = theClass.getDeclaredConstructor( classArgs );
                WcRepository wcr = (WcRepository) ct.newInstance( instArgs );
    			
                // Installs the repository in the engine only after both objects were built without
                // error.
                WcEngine.setRepository( wcr );
                Logger.instance.log( "WARNING", "Repository in Web Clipping Engine is initialized." );
    		}
		}
		catch ( Throwable t )
		{
            // Any failure in loading, construction or installation is logged and swallowed, so the
            // method returns normally and leaves the engine repository unset.
            Logger.instance.log( "FATAL", "Data Source to Web Clipping Repository cannot be initialized" );
            Logger.instance.log( t );
		}
	} // setRepository

	
} // UrlServicesProviderDefinition
