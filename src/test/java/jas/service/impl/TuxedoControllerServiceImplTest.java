package jas.service.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import weblogic.wtc.jatmi.TypedCArray;
import weblogic.wtc.jatmi.TypedString;

public class TuxedoControllerServiceImplTest 
{
	@Test
	public void callWithNoConnectionSetsOneUp() throws Exception
	{
		TypedCArray reply = new TuxedoControllerServiceImpl().clientTpcall(null, "JAS_SVC", new TypedString("{\"名\":\"值\"}"));
		assertEquals("{\"名\":\"值\"}", new String(reply.carray, "GB2312"));
	}
}
