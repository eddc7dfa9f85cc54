package weblogic.wtc.jatmi;

/**
 * Stand-in for WebLogic WTC: the handle of an asynchronous call, given back to fetch its reply.
 */
public interface CallDescriptor
{
}
