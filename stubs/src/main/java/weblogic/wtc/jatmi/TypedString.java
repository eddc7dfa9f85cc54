package weblogic.wtc.jatmi;

/**
 * Stand-in for WebLogic WTC: a STRING buffer; its text is what toString gives.
 */
public class TypedString implements TypedBuffer
{
	private final String text;

	public TypedString(String text)
	{
		this.text = text;
	}

	public String toString()
	{
		return text;
	}
}
