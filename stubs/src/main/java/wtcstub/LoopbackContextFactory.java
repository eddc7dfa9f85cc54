package wtcstub;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import weblogic.wtc.gwt.TuxedoConnectionFactory;

/**
 * Stand-in for the WebLogic server's JNDI tree, named in this jar's jndi.properties: its context
 * binds the WTC connection factory alone and supports lookup by name and close only.
 */
public class LoopbackContextFactory implements InitialContextFactory
{
	static final String TUXEDO_CONNECTION = "tuxedo.services.TuxedoConnection";

	public Context getInitialContext(Hashtable<?, ?> environment)
	{
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
				(proxy, method, args) -> {
					if ("close".equals(method.getName()))
					{
						return null;
					}
					if (!"lookup".equals(method.getName()))
					{
						throw new OperationNotSupportedException(method.getName());
					}
					if (!TUXEDO_CONNECTION.equals(String.valueOf(args[0])))
					{
						throw new NameNotFoundException(String.valueOf(args[0]));
					}
					return new TuxedoConnectionFactory();
				});
	}
}
