package weblogic.wtc.jatmi;

/**
 * Stand-in for WebLogic WTC: a typed buffer sent to or received from a Tuxedo service.
 */
public interface TypedBuffer
{
}
