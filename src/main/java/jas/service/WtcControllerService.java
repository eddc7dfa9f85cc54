package jas.service;

import com.alibaba.fastjson.JSONObject;

import jas.dto.JQM_GetMess;
import jas.dto.JasClientConnectDto;
import jas.dto.ResultInfo;

import java.util.Set;

/**
 * Stateful client: a caller writes a request with the write builder, calls the service, then walks
 * the reply with the read parser. One instance holds one request and one reply at a time, so it
 * must not be shared across concurrent calls.
 */
public interface WtcControllerService 
{
	/*   --------------------------------------------公共函数-------------------------------------------------  */
	/**
	 * <p>
	 * 功能:客户端功能函数初始化
	 * 
	 * @param connectDto 连接信息
	 * @param ssl 是否需要ssl
	 */
	void jas_cli_init(JasClientConnectDto connectDto,boolean ssl);
	
	/**
	 * <p>
	 * 功能:客户端功能函数退出
	 * 
	 */
	void jas_cli_exit();
	
	/**
	 * <p>
	 * 功能:连接服务端
	 * 
	 * 
	 */
	void jas_cli_conn_srv() throws Exception;
	
	/**
	 * <p>
	 * 功能:关闭连接服务端
	 * 
	 * 
	 */
	void jas_cli_disconn();
	
	/**
	 * <p>
	 * 功能:同步调用
	 * 
	 * 
	 * @param getMess 服务设置参数
	 */
	void jas_cli_sync_call(JQM_GetMess getMess) throws Exception;
	
	/**
	 * <p>
	 * 功能:异步调用
	 * 
	 * 返回 ResultInfo 
	 */
	ResultInfo jas_cli_asy_call() throws Exception;
	
	
	/**
	 * <p>
	 * 功能:呼叫异步取回数据
	 * 
	 * @param getMess 服务调用参数
	 *  
	 */
	void jas_cli_get_reply(JQM_GetMess getMess) throws Exception;
	

    /**
	 * <p>
	 * 功能:获取PUT数据
	 * 
	 * @return 返回JSONObject对象
	 */
	JSONObject getPutJson();
	
	/**
	 * <p>
	 * 功能:设置PUT数据
	 * 
	 * @param putJson JSONObject对象设置
	 */
	void setPutJson(JSONObject putJson);	
	
	/**
	 * <p>
	 * 功能:获取GET数据
	 * 
	 * @return 返回JSONObject对象
	 */
	JSONObject getGetJson();

   
    /*--------------------------------------------------------客户端发送格式生成器---------------------------------------------*/
	/**
	 * <p>
	 * 功能:初始化成员变量与变量赋值
	 * 
	 */
	void jas_cli_begin_write();  
	
	/**
	 * <p>
	 * 功能:准备一张空表
	 * 
	 */
	void jas_cli_create_table(); 
	
	/**
	 * <p>
	 * 功能:OCCURA++,列表追加一行
	 * 
	 */
	void jas_cli_add_row();
	
	
	/**
	 * <p>
	 * 功能:设置数据
	 * 
	 * @param name 键值
	 * @param value 对应数据
	 */
	void jas_cli_set_value(String name, Object value);
	
	/**
	 * <p>
	 * 功能:加入列表
	 * 
	 * 
	 * @return 返回
	 */
	ResultInfo jas_cli_save_row();
	
	
	/**
	 * <p>
	 * 功能:加入列表
	 * 
	 * @param name 键值
	 * 
	 * @return 返回
	 */
	ResultInfo jas_cli_save_table(String name);  
	
	
	/* ------------------------------------------------------客户端接收格式解析器----------------------------------  */
	/**
	 * 开始解析接收JSON
	 */
	void jas_cli_begin_read();
	
	/**
	 * <p>
	 * 功能:抓取表
	 * 
	 * @param key 键值
	 * 
	 * @return 返回
	 */
	ResultInfo jas_cli_fetch_table(String key); 
	
	
	/**
	 * 
	 * 功能:抓取表一行数据
	 * 
	 * 
	 *@return ResultInfo
	 */
	ResultInfo jas_cli_fetch_row();  
	
	
	/**
	 * 功能:抓取表名
	 * 
	 * return 表名
	 */
	ResultInfo jas_cli_get_cur_table_name();
	
	/**
	 * 功能:当前解析表的字段个数
	 * 
	 * return 字段个数
	 */
	int jas_cli_get_field_count();  
	
	/**
	 * 功能:获取表数据所有的keys
	 * 
	 * return 返回存储key的Set<String>集合
	 */
	Set<String> jas_cli_get_field_name();
	
	/**
	 * 功能:获取JSON节点类型
	 * 
	 * @param key 键值
	 * 
	 * @return 字段类型
	 */
	ResultInfo jas_cli_get_field_type(String key); 
	
	/**
	 * 功能:获取表行数
	 * 
	 * @return 表行数
	 */
	int jas_cli_get_row_count();
	
	/**
	 * 功能:获取键值下的JSONDATA
	 * 
	 * @return ResultInfo
	 */
	ResultInfo jas_cli_get_value(String key);
}
