package weblogic.wtc.jatmi;

/**
 * Stand-in for WebLogic WTC: a CARRAY buffer, raw bytes in a public field.
 */
public class TypedCArray implements TypedBuffer
{
	public byte[] carray;
}
