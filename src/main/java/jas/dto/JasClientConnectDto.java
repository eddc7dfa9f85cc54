/*
 * Connection settings handed to jas_cli_init; the only setting it holds is the target service
 * name.
 */
package jas.dto;

/**
 * 客户端连接信息
 *
 */
public class JasClientConnectDto 
{
	private String serviceName;    //T/S 服务名
	
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
}
