/*
 * Endpoint URLs are built by concatenating one of three base hosts with fixed paths. IP_MAP serves
 * map and network-analysis services, IP_MAIN serves bus status and app-center interfaces, and
 * IP_CUSTOMBUS serves account, booking and charter interfaces. Every field is computed once, when
 * the class loads. If IP_MAIN is assigned later, the URLs already built still point at the old
 * host, while HttpUtils.downloadApk compares against the new value.
 */
package com.belmedor.areabusassistant.util;

public class ServerURL {
	/**
	 * Final base for every account, booking and charter endpoint below.
	 */
	public static final String IP_CUSTOMBUS = "http://shuttle.operator.example";// 地址

	/* ----------------------------云服务器地址------------------------------- */
	public static String IP_MAIN = "http://cloud.vendor.example:10566";// 地址

	/**
	 * Final base for the map, data and analysis service URLs that follow.
	 */
	public static final String IP_MAP = "http://203.0.113.10:10521/iserver/services";// 地址

	/* ----------------------------geo数据------------------------------- */
	// 地图对应的url
	public static String url_map = IP_MAP
			+ "/map-mongodb/rest/maps/China";

	/**
	 * Data-service root for the POI dataset; queries append their own paths to it.
	 */
	public static String url_getpoilike = IP_MAP
			+ "/data-TrafficAnalystPOI/rest/data";
	/**
	 * Resolves to IP_MAP +
	 * "/traffictransferanalyst-TM410523/restjsr/traffictransferanalyst/transferNetwork-TM410523";
	 * the trailing "" adds nothing.
	 */
	public static String url_mapTraffic = IP_MAP
			+ "/traffictransferanalyst-TM" + Constants.CITYCODE
			+ "/restjsr/traffictransferanalyst/transferNetwork-TM"
			+ Constants.CITYCODE + "";

	/**
	 * With the city code substituted this ends in
	 * "/transportationanalyst-TM410523/rest/networkanalyst/RoadNetwork@TM410523".
	 */
	public static String url_excutePath = IP_MAP
			+ "/transportationanalyst-TM"
			+ Constants.CITYCODE + "/rest/networkanalyst/RoadNetwork@TM"
			+ Constants.CITYCODE;

	/**
	 * Uses a different map service from url_map, although both end in "/maps/China".
	 */
	public static String url_poisearch = IP_MAP
			+ "/map-China2014spr/rest/maps/China";

	/**
	 * Points at the TrafficAnalystPOI map, not at the data service used by url_getpoilike.
	 */
	public static String url_poitoAddress = IP_MAP
			+ "/map-TrafficAnalystPOI/rest/maps/TrafficAnalystPOI";

	/**
	 * IP_MAIN was read when this line ran, so later changes to IP_MAIN do not reach this or any
	 * other IP_MAIN-based field.
	 */
	public static String url_feedBack = IP_MAIN
			+ "/WifiBusInterface/transfer/guest!sendMsg.action";
	/**
	 * Bus endpoints share the "/WifiBusInterface/transfer/bus!" prefix; the text after "!" selects
	 * the operation.
	 */
	public static String url_queryBusRunMsg = IP_MAIN
			+ "/WifiBusInterface/transfer/bus!queryBusRunMsg.action";
	public static String url_naoling = IP_MAIN
			+ "/WifiBusInterface/transfer/bus!getBusCome.action";
	/** 根据关键字和地图范围查询舒适线路 */
	public static String url_getComfortLine = IP_MAIN
			+ "/WifiBusInterface/transfer/line!getComfortLine.action";
	/** 根据地图查询所有线路 */
	public static String url_getAllLines = IP_MAIN
			+ "/WifiBusInterface/transfer/line!getAllLines.action";
	/** 模糊搜索 */
	public static String url_getLineLike = IP_MAIN
			+ "/WifiBusInterface/transfer/line!getLineLike.action";

	/**
	 * Station endpoints use the station action, line endpoints the line action, under the same
	 * prefix.
	 */
	public static String url_getStationLike = IP_MAIN
			+ "/WifiBusInterface/transfer/station!getStationLike.action";

	/**
	 * Same station action as the one above, with a different operation after "!".
	 */
	public static String url_getStationLikeMore = IP_MAIN
			+ "/WifiBusInterface/transfer/station!getStationLikeMore.action";

	/** 按地图范围查询线路 */
	public static String url_getNearLine = IP_MAIN
			+ "/WifiBusInterface/transfer/line!getNearLine.action";
	/** 按地图范围查询站台 */
	public static String url_getNearStation = IP_MAIN
			+ "/WifiBusInterface/transfer/station!getNearStation.action";
	/**
	 * Both line!getLineAll and line!getLine share the line action and differ only in the operation
	 * name.
	 */
	public static String url_getLineAll = IP_MAIN
			+ "/WifiBusInterface/transfer/line!getLineAll.action";
	public static String url_getLine = IP_MAIN
			+ "/WifiBusInterface/transfer/line!getLine.action";
	/**
	 * Another operation on the bus action, like queryBusRunMsg and getBusCome above.
	 */
	public static String url_getBusWaiting = IP_MAIN
			+ "/WifiBusInterface/transfer/bus!getBusWaiting.action";

	/**
	 * Routed through the line action, not the bus action.
	 */
	public static String url_getAway = IP_MAIN
			+ "/WifiBusInterface/transfer/line!getAway.action";

	/**
	 * Built on IP_MAIN, so it follows the same load-time rule as the other bus endpoints.
	 */
	public static String url_queryRoadState = IP_MAIN
			+ "/WifiBusInterface/transfer/bus!queryRoadState.action";

	// 应用中心新闻
	public static String url_news = IP_MAIN
			+ "/WifiMobileLbs/lbs/portal!toNewsList.action";

	// 升级检测
	public static String url_update = IP_MAIN
			+ "/WifiMobileLbs/lbs/portal!getApp.action";
	
	/** 登陆 */
	public static String url_login = IP_CUSTOMBUS
			+ "/dzgj/interface/login!login.action";

	/** 注册 */
	public static String url_regist = IP_CUSTOMBUS
			+ "/dzgj/interface/login!register.action";

	/** 拟开线路 */
	public static String url_getRecruitLines = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!queryZMZopenLine.action";

	/** 临开线路 */
	public static String url_getTempLines = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!lineTempQuery.action";

	/** 临开线路详情 */
	public static String url_getTempLinesDetail = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!queryLineTempById.action";

	/** 推荐里面已开通的线路 */
	public static String url_getOpenedLines_tuijian = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!queryYkOpenLine.action";

	/** 推荐里面的拟开线路 */
	public static String url_getRecruitLines_tuijian = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!queryZMOpenLine.action";

	/** 线路详情 */
	public static String url_getLineDetail = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!lxDetailList.action";

	/** 已开线路 */
	public static String url_getOpenLines = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!queryYKTopenLine.action";

	/** 根据用户名查询用户 */
	public static String url_getUserByUserInfo = IP_CUSTOMBUS
			+ "/dzgj/interface/login!queryCustomer.action";

	/** 修改用户信息 */
	public static String url_updateUser = IP_CUSTOMBUS
			+ "/dzgj/interface/login!editCustomer.action";

	/** 修改密码 */
	public static String url_updatePassword = IP_CUSTOMBUS
			+ "/dzgj/interface/login!updatePassword.action";

	/** 重置密码 */
	public static String url_resetpsw = IP_CUSTOMBUS
			+ "/dzgj/interface/login!retrievePassword.action";

	/** 立即预订 */
	public static String url_merge = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!merge.action";

	/** 订单查询 */
	public static String url_queryOrders = IP_CUSTOMBUS
			+ "/dzgj/interface/personalCenter!toOrder.action";
	// 包车订单
	public static String url_getGrouporderOrder = IP_CUSTOMBUS
			+ "/dzgj/interface/charteredBus!getGrouporderOrder.action";
//   获取车辆 列表及详情
	public static String url_getGrouporderOrderInfo = IP_CUSTOMBUS
			+ "/dzgj/interface/charteredBus!getGrouporderOrderInfo.action";

	/** 获取优惠券编码 */
	public static String getTicket = IP_CUSTOMBUS
			+ "/dzgj_back/interface/ticket!getTicket.action";

	/** 服务指南 */
	public static String url_announcement = IP_CUSTOMBUS
			+ "/dzgj/interface/notices!mobileFwzzQuery.action";

	/** 通知公告 */
	public static String url_notice = IP_CUSTOMBUS
			+ "/dzgj/interface/notices!mobileTzggQuery.action";

	/** 包车主页 */
	public static String url_toCharteredBus = IP_CUSTOMBUS
			+ "/dzgj/interface/charteredBus!toCharteredBus.action";

	/** 提交订单 */
	public static String url_order = IP_CUSTOMBUS
			+ "/dzgj/interface/linePay!toMobile.action";

	/** 我的订单 */
	public static String url_myorders = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!toMobileOrder.action";

	/** 注册验证码 */
	public static String url_chinaSms = IP_CUSTOMBUS
			+ "/dzgj/interface/login!smsyzm.action";

	/** 找回密码验证码 */
	public static String url_findpswSms = IP_CUSTOMBUS
			+ "/dzgj/interface/login!retrieveSysYzm.action";
	/**
	 * 查询订单详情
	 */
	public static String url_queryOrderByCorderNo = IP_CUSTOMBUS
			+ "/dzgj/interface/personalCenter!queryOrderByCorderNo.action";
	/** 包车订单 */
	public static String url_getCharteredBus = IP_CUSTOMBUS
			+ "/dzgj/interface/charteredBus!getCharteredBus.action";
	/** 提交确认车辆 */
	public static String url_addGrouporder = IP_CUSTOMBUS
			+ "/dzgj/interface/charteredBus!addGrouporder.action";
	/** 图片 */
	public static String url_getImgPathById = IP_CUSTOMBUS
			+ "/dzgj/interface/charteredBus!getImgPathById.action";
	/** 线路搜索 */
	public static String url_lineSearch = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!search.action";

	/**
	 * Like the other shuttleBus operations, this is built on IP_CUSTOMBUS when the class loads.
	 */
	public static String url_listStreet = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!listStreet.action";

	/**
	 * 获取电话
	 */
	public static String url_getTel = IP_CUSTOMBUS
			+ "/dzgj/interface/shuttleBus!getTel.action";
}
