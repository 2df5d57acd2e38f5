/*
 * Process-wide channel settings, written by ISdkAdapterImpl.init from its JSON config and manifest
 * and read by the payment code; volatile so a write on one thread is seen by others.
 */
package com.dordavex.rh.channel.newrh;

/**
 * 渠道参数的全局存储
 */
public class IEvnValues {
	public static volatile String pay_priv_key = "";// 支付私钥
	public static volatile String pay_pub_key = "";// 支付公钥
	public static volatile String appId="";
	public static volatile String cpId="";
	public static volatile String payId="";
	public static volatile String companyName="";
}
