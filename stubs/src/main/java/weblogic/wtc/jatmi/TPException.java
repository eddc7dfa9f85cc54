package weblogic.wtc.jatmi;

/**
 * Stand-in for WebLogic WTC: a failed Tuxedo call, with its error code in the message.
 */
public class TPException extends Exception
{
	/** 没有此服务或连接 */
	public static final int TPENOENT = 6;
	/** 系统错误 */
	public static final int TPESYSTEM = 12;

	public TPException(int tperrno, String detail)
	{
		super("tperrno " + tperrno + ": " + detail);
	}
}
