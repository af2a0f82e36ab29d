/*
 * Groups map-route responses in one holder. Each field stays null unless the reply carries its
 * key, and add_record and add_plan_record share the AddRecordBean shape.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class BaiDuMapBean {

    public GetMapMsgtBean get_ryrecord_coordinate_list;

    // 计划路线坐标列表
    public GetMapMsgBean get_plan_record_coordinate_list;


    // 添加路线坐标点返回模型
    public AddRecordBean add_record;
    // 添加计划路线坐标点返回模型
    public AddRecordBean add_plan_record;

    // 路线列表模型返回
    public NumberBean number_result_response;


}
