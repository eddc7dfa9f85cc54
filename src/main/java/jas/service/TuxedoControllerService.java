package jas.service;

import weblogic.wtc.gwt.TuxedoConnection;
import weblogic.wtc.jatmi.CallDescriptor;
import weblogic.wtc.jatmi.TPException;
import weblogic.wtc.jatmi.TPReplyException;
import weblogic.wtc.jatmi.TypedBuffer;
import weblogic.wtc.jatmi.TypedCArray;
import weblogic.wtc.jatmi.TypedString;

/**
 * wtc 相关接口
 *
 */
public interface TuxedoControllerService {
	/**
     * TPCALL方式调用T/S
     *
     * @param tuxConn 连接
     * @param service_name 服务名
     * @param myData 调用数据
     * @return 处理数据
     */
    TypedCArray clientTpcall(TuxedoConnection tuxConn,String service_name,TypedString myData) throws TPException,TPReplyException;
    
    /**
     * TPCALL异步方式调用T/S
     *
     * @param tuxConn 连接
     * @param service_name 服务名
     * @param myData 调用数据
     * @return 调用描述符
     */
    CallDescriptor clientTpacall(TuxedoConnection tuxConn,String service_name, TypedString myData) throws TPException,TPReplyException;
    
    /**
     * 获取异步调用结果数据
     *
     * @param tuxConn 连接
     * @param cd 调用描述符
     * @return 结果
     */
    TypedBuffer clientTpgetrply(TuxedoConnection tuxConn,CallDescriptor cd) throws TPException,TPReplyException;
    
    /**
     * 获取Tuxedo连接
     */
    TuxedoConnection setUpConnection() throws TPException;
    
    /**
     * 断开连接
     */
    void clientTpCutConn(TuxedoConnection tuxConn);
}
