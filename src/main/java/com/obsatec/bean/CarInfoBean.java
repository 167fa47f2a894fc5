package com.obsatec.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one and any field change alters it; mileage
 * is a double.
 */
public class CarInfoBean implements Serializable{
	
	public String carimgurl;//车图片  
	public String drivinglicenseimgurl;//驾驶证图片  
	public String idcardimgurl;//身份证图片  
	public String insuranceimgurl;//保险单图片  
	
	public String checked;
	
	public String cardetail;//Vehicle Details 详情描述
	public String cartitle;//Vehicle Information 爆料贴标题
	public int carinfoid;// INT PK
	public String regtime;//注册时间
	public String cartype;//车辆型号
	
	public String mL;//Car model 您的车型
	public String brand;//brand 品牌
	public String gearbox;//gearbox 变速箱
	public double mileage;//mileage  里程
	public String platenumber;//plate number  车牌号
	
	public String servicearea;//服务区域
}
