package weblogic.wtc.jatmi;

/**
 * Stand-in for WebLogic WTC: a call that the service itself failed. The loopback domain never
 * fails a call, so nothing here throws it.
 */
public class TPReplyException extends TPException
{
	public TPReplyException(int tperrno, String detail)
	{
		super(tperrno, detail);
	}
}
