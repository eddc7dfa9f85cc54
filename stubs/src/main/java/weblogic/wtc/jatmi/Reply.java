package weblogic.wtc.jatmi;

/**
 * Stand-in for WebLogic WTC: the answer of a Tuxedo service.
 */
public interface Reply
{
	TypedBuffer getReplyBuffer();
}
