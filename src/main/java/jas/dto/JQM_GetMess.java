/*
 * Holds the parameters for one Tuxedo service call. The fields are a message id, a correlation id
 * with a preset default, a timeout that defaults to 10, a content encoding and a call descriptor.
 * jas_cli_get_reply reads the descriptor from it to fetch an asynchronous reply.
 */
package jas.dto;

import weblogic.wtc.jatmi.CallDescriptor;

public class JQM_GetMess 
{
	private String msg_id;         //Id
	private String correlation_id = "jhcz_all_*#124";
	private int timeout =10;
	private String contentEncoding;
	/**
	 * Set by the caller to the descriptor that jas_cli_asy_call returned; jas_cli_get_reply passes
	 * it to clientTpgetrply.
	 */
	private CallDescriptor cd;
	
	public CallDescriptor getCd() {
		return cd;
	}
	public void setCd(CallDescriptor cd) {
		this.cd = cd;
	}
	public String getMsg_id() {
		return msg_id;
	}
	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}
	public String getCorrelation_id() {
		return correlation_id;
	}
	public void setCorrelation_id(String correlation_id) {
		this.correlation_id = correlation_id;
	}
	public int getTimeout() {
		return timeout;
	}
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	public String getContentEncoding() {
		return contentEncoding;
	}
	public void setContentEncoding(String contentEncoding) {
		this.contentEncoding = contentEncoding;
	}
}
