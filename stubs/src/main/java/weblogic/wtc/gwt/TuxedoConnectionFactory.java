package weblogic.wtc.gwt;

import weblogic.wtc.jatmi.TPException;

/**
 * Stand-in for WebLogic WTC: bound in the stand-in JNDI, it opens connections to the loopback
 * Tuxedo domain.
 */
public class TuxedoConnectionFactory
{
	public TuxedoConnection getTuxedoConnection() throws TPException
	{
		return new TuxedoConnection();
	}
}
