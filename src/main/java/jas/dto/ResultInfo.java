/*
 * Result holder returned by the jas_cli_* calls. jas_ok reports success, and the other fields
 * carry what that particular call yields, such as the async call descriptor, the current table
 * name, or a field's key, value and type code.
 */
package jas.dto;

import weblogic.wtc.jatmi.CallDescriptor;

/**
 * jas_cli_* 调用结果
 *
 */
public class ResultInfo 
{
	private boolean jas_ok;        //是否成功
	/**
	 * Set by jas_cli_asy_call; callers hand it to JQM_GetMess.setCd before jas_cli_get_reply to
	 * collect that call's answer.
	 */
	private CallDescriptor cd;     //异步调用描述符
	private String tableKey;       //当前表名
	private String fieldType;      //字段类型 0:表 1:对象 2:其他
	private String key;            //键值
	private String value;          //数据
	
	public boolean isJas_ok() {
		return jas_ok;
	}
	public void setJas_ok(boolean jas_ok) {
		this.jas_ok = jas_ok;
	}
	public CallDescriptor getCd() {
		return cd;
	}
	public void setCd(CallDescriptor cd) {
		this.cd = cd;
	}
	public String getTableKey() {
		return tableKey;
	}
	public void setTableKey(String tableKey) {
		this.tableKey = tableKey;
	}
	public String getFieldType() {
		return fieldType;
	}
	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
