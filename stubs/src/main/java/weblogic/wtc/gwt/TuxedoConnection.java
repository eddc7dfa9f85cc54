/*
 * Loopback stub: a real WTC connection forwards each call to a remote Tuxedo service, but this one
 * ignores the service name and flags and answers with the request text itself.
 */
package weblogic.wtc.gwt;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import weblogic.wtc.jatmi.CallDescriptor;
import weblogic.wtc.jatmi.Reply;
import weblogic.wtc.jatmi.TPException;
import weblogic.wtc.jatmi.TypedBuffer;
import weblogic.wtc.jatmi.TypedCArray;
import weblogic.wtc.jatmi.TypedString;

/**
 * Stand-in for WebLogic WTC: a connection to a loopback Tuxedo domain, where every service answers
 * with the request's own text. Flags are ignored.
 */
public class TuxedoConnection
{
	private final Map<CallDescriptor, String> pending = new HashMap<CallDescriptor, String>();
	private boolean terminated;

	/** 同步调用:应答为请求文本的 GB2312 字节 */
	public Reply tpcall(String service, TypedBuffer data, int flags) throws TPException
	{
		checkOpen();
		final TypedCArray reply = new TypedCArray();
		reply.carray = data.toString().getBytes(Charset.forName("GB2312"));
		return () -> reply;
	}

	/** 异步调用:应答留在本连接上,待 tpgetrply 取回 */
	public CallDescriptor tpacall(String service, TypedBuffer data, int flags) throws TPException
	{
		checkOpen();
		CallDescriptor cd = new CallDescriptor() { };
		pending.put(cd, data.toString());
		return cd;
	}

	/** 取回异步应答,每个描述符只能取一次 */
	public Reply tpgetrply(CallDescriptor cd, int flags) throws TPException
	{
		checkOpen();
		String text = pending.remove(cd);
		if (text == null)
		{
			throw new TPException(TPException.TPESYSTEM, "no pending reply for this descriptor");
		}
		TypedString reply = new TypedString(text);
		return () -> reply;
	}

	public void tpterm()
	{
		terminated = true;
		pending.clear();
	}

	private void checkOpen() throws TPException
	{
		if (terminated)
		{
			throw new TPException(TPException.TPESYSTEM, "connection terminated");
		}
	}
}
