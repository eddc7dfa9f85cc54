/*
 * Wraps WebLogic Tuxedo Connector calls: it opens connections through a TuxedoConnectionFactory
 * looked up in JNDI, and it issues synchronous calls, asynchronous calls and reply fetches. Any
 * method given a null connection opens its own connection and terminates it when done. The
 * exception is a successful asynchronous call: its connection is kept in asyConnMap under the
 * returned descriptor, and clientTpgetrply with a null connection fetches on that connection and
 * then closes it. Errors are printed to standard output and rethrown as TPException or
 * TPReplyException.
 */
package jas.service.impl;

import jas.service.TuxedoControllerService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.wtc.gwt.TuxedoConnection;
import weblogic.wtc.gwt.TuxedoConnectionFactory;
import weblogic.wtc.jatmi.CallDescriptor;
import weblogic.wtc.jatmi.Reply;
import weblogic.wtc.jatmi.TPException;
import weblogic.wtc.jatmi.TPReplyException;
import weblogic.wtc.jatmi.TypedBuffer;
import weblogic.wtc.jatmi.TypedCArray;
import weblogic.wtc.jatmi.TypedString;

/**
 * T/S 连接相应处理编码
 * 
 *
 */
public class TuxedoControllerServiceImpl implements TuxedoControllerService{
	
	/**
	 * JNDI name passed to lookup in setUpConnection; the connection factory must be bound under
	 * this name.
	 */
	private String TUXEDOCONN_NAME = "tuxedo.services.TuxedoConnection";
	
	/**
	 * 无连接时为异步调用新建的连接,按调用描述符保存,取回应答后断开
	 */
	private Map<CallDescriptor,TuxedoConnection> asyConnMap = Collections.synchronizedMap(new HashMap<CallDescriptor,TuxedoConnection>());
	
	/**
	 * Opens a new connection on every call. The naming context is closed in the finally block
	 * whether or not the lookup succeeds, and a failure to close is ignored. Both a naming failure
	 * and a getTuxedoConnection failure are rethrown as TPException with TPENOENT, so callers deal
	 * with a single exception type.
	 */
	public TuxedoConnection setUpConnection() throws TPException{
		
		Context ctx = null;
        TuxedoConnectionFactory tcf = null;
        TuxedoConnection tuxConn = null;
		
		try {
            ctx = new InitialContext();
            tcf = (TuxedoConnectionFactory)ctx.lookup(TUXEDOCONN_NAME);
        }
        catch (NamingException ne) {
            throw new TPException(TPException.TPENOENT,"Could not get TuxedoConnectionFactory : " + ne);
        }
        finally {
            try {
                if (ctx != null) {
                    ctx.close();
                }
            } catch (NamingException ne) {
            }
        }
        
        try {
            tuxConn = tcf.getTuxedoConnection();
        }
         catch (TPException e) {
            throw new TPException(TPException.TPENOENT,"getTuxedoConnection threw exception: " + e);
        }
        return tuxConn;
	}
	
	/**
	 * Casts the reply buffer to TypedCArray, so a service that replies with a different buffer
	 * type makes this method throw ClassCastException.
	 */
	public TypedCArray clientTpcall(TuxedoConnection tuxConn,String service_name,TypedString myData)throws TPException, TPReplyException {
        Reply tuxReply = null;
        TuxedoConnection ownConn = null;

        try {
            // A null connection is replaced by a new one that is used for this call only; the
            // caller's reference is not updated, and the new connection is terminated after the call.
            if (tuxConn == null) {
            	tuxConn = ownConn = this.setUpConnection();
            }
        } catch (TPException e) {
            System.out.println("setUpConnection throw exception:" + e);
            throw e;
        }
        
        try {
            tuxReply = tuxConn.tpcall(service_name,myData,0);
        } catch (TPReplyException tre) {
            System.out.println("tpcall threw TPReplyExcption " + tre);
            throw tre;	        
        } catch (TPException te) {
            System.out.println("tpcall threw TPException " + te);
            throw te;	 
        } catch (Exception ee) {
            System.out.println("tpcall threw exception: " + ee);
            // Any exception other than the two Tuxedo types is wrapped as TPESYSTEM, so callers
            // only see TPException or TPReplyException.
            throw new TPException(TPException.TPESYSTEM,"Exception: " + ee);	  
        } finally {
            // Only a connection opened inside this method is terminated, and this happens even
            // when tpcall throws; a connection the caller passed in stays open for reuse.
            if (ownConn != null) {
            	ownConn.tpterm();
            }
        }
        
        
        // tuxReply is not null here, because every way tpcall can fail has already thrown.
        return (TypedCArray) tuxReply.getReplyBuffer();
	}

	public CallDescriptor clientTpacall(TuxedoConnection tuxConn,String service_name, TypedString myData)
			throws TPException, TPReplyException {
		CallDescriptor tuxRtn = null;  
        TuxedoConnection ownConn = null;

        try {
            if (tuxConn == null) {
            	tuxConn = ownConn = this.setUpConnection();
            }
        } catch (TPException e) {
            System.out.println("setUpConnection throw exception:" + e);
            throw e;
        }
        
        
        try {
        	// The returned descriptor must later be passed to clientTpgetrply on the same
        	// connection; a connection opened here is kept for clientTpgetrply with a null one.
        	tuxRtn = tuxConn.tpacall(service_name, myData, 32);
        	
        } catch (TPReplyException tre) {
            System.out.println("tpacall threw TPReplyExcption " + tre);
            throw tre;	        
        } catch (TPException te) {
            System.out.println("tpacall threw TPException " + te);
            throw te;	        
        } catch (Exception ee) {
            System.out.println("tpacall threw exception: " + ee);
            throw new TPException(TPException.TPESYSTEM,"Exception: " + ee);	        
        } finally {
            // If a connection was opened here and the call succeeded, the connection is parked
            // under its descriptor. If tpacall failed, tuxRtn is still null and the connection is
            // terminated at once.
            if (ownConn != null && tuxRtn != null) {
            	this.asyConnMap.put(tuxRtn, ownConn);
            } else if (ownConn != null) {
            	ownConn.tpterm();
            }
        }
        
        return tuxRtn;
	}

	public TypedBuffer clientTpgetrply(TuxedoConnection tuxConn,CallDescriptor cd)throws TPException, TPReplyException {

        	Reply tuxRtn = null;
        	TuxedoConnection ownConn = null;

	        try {
	            // A null connection means the one opened by clientTpacall for this descriptor, or a new
	            // one; either is terminated once the reply is fetched.
	            if (tuxConn == null) {
	            	// remove() takes the entry out of the map, so each parked connection is used
	            	// for one fetch only. With no entry, a fresh connection is opened; the call
	            	// was not made on that connection.
	            	ownConn = this.asyConnMap.remove(cd);
	            	if (ownConn == null) {
	            		ownConn = this.setUpConnection();
	            	}
	            	tuxConn = ownConn;
	            }
	        } catch (TPException e) {
	            System.out.println("setUpConnection throw exception:" + e);
	            throw e;
	        }

	        try {
	        	// Only TPReplyException is caught and logged here; a TPException or runtime
	        	// exception passes straight out, but still goes through the finally block.
	        	tuxRtn = tuxConn.tpgetrply(cd, 64);
	        } catch (TPReplyException tre) {
	            System.out.println("tpgetrply threw TPReplyExcption " + tre);
	            throw tre;	      
	        } finally {
	            if (ownConn != null) {
	            	// Terminates both a parked connection and a freshly opened one, whether or not
	            	// the fetch succeeded.
	            	ownConn.tpterm();
	            }
	        }
	        return tuxRtn.getReplyBuffer();
	}

	public void clientTpCutConn(TuxedoConnection tuxConn) {
		// A null argument raises NullPointerException.
		tuxConn.tpterm();
	}
}
