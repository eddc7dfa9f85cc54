/*
 * Checks the Tuxedo layer against the loopback stub. A call given a null connection still
 * succeeds, the sync reply is the request text encoded as GB2312, and an async reply is fetched by
 * its descriptor.
 */
package jas.service.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import weblogic.wtc.jatmi.CallDescriptor;
import weblogic.wtc.jatmi.TypedCArray;
import weblogic.wtc.jatmi.TypedString;

public class TuxedoControllerServiceImplTest 
{
	@Test
	public void callWithNoConnectionSetsOneUp() throws Exception
	{
		TuxedoControllerServiceImpl tux = new TuxedoControllerServiceImpl();
		TypedCArray reply = tux.clientTpcall(null, "JAS_SVC", new TypedString("{\"名\":\"值\"}"));
		assertEquals("{\"名\":\"值\"}", new String(reply.carray, "GB2312"));
		// 异步应答在发出调用的连接上取回
		CallDescriptor cd = tux.clientTpacall(null, "JAS_SVC", new TypedString("{\"a\":\"1\"}"));
		assertEquals("{\"a\":\"1\"}", tux.clientTpgetrply(null, cd).toString());
	}
}
