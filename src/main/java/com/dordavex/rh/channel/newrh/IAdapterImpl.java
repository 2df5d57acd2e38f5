/*
 * Hands out the channel's sub-adapters. Each getter creates its implementation on the first call
 * and caches it in a field, so later calls return the same instance and any state inside it. The
 * application adapter is kept as its concrete class, while the others are held by interface.
 */
package com.dordavex.rh.channel.newrh;

import com.dordavex.rh.adapter.IActivityAdapter;
import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.adapter.IApplicationAdapter;
import com.dordavex.rh.adapter.IHelperAdapter;
import com.dordavex.rh.adapter.IPayAdapter;
import com.dordavex.rh.adapter.ISdkAdapter;
import com.dordavex.rh.adapter.IUserAdapter;

/**
 * @see IAdapter
 */
// SDK接口的实现，各子接口按需懒加载创建
public class IAdapterImpl implements IAdapter {

	ISdkAdapter iSdkAdapter;
	IPayAdapter iPayAdapter;
	IActivityAdapter iActivityAdapter;
	IUserAdapter iUserAdapter;
	IHelperAdapter iHelperAdapter;
	IApplicationAdapterImpl iApplicationAdapter;

	/**
	 * RHID：渠道id列表
	 * */
	@Override
	public String[] getRHID() {
		// A new array on each call, so a caller changing the returned array does not affect later
		// results.
		return new String[] { "687", "628","594","609"};
	}

	@Override
	public IHelperAdapter getIHelperAdapter() {
		// The null check makes creation lazy: the adapter is built on first request and then
		// reused, and every getter below follows the same pattern.
		if (iHelperAdapter == null) {
			iHelperAdapter = new IHelperAdapterImpl();
		}
		return iHelperAdapter;
	}

	@Override
	public IActivityAdapter getIActivityAdapter() {
		if (iActivityAdapter == null) {
			iActivityAdapter = new IActivityAdapterImpl();
		}
		return iActivityAdapter;
	}

	@Override
	public ISdkAdapter getISdkAdapter() {
		if (iSdkAdapter == null) {
			iSdkAdapter = new ISdkAdapterImpl();
		}
		return iSdkAdapter;
	}

	@Override
	public IUserAdapter getIUserAdapter() {
		if (iUserAdapter == null) {
			iUserAdapter = new IUserAdapterImpl();
		}
		return iUserAdapter;
	}

	@Override
	public IPayAdapter getIPayAdapter() {
		if (iPayAdapter == null) {
			iPayAdapter = new IPayAdapterImpl();
		}
		return iPayAdapter;
	}
	@Override
	public IApplicationAdapter getIApplicationAdapter() {
		if(iApplicationAdapter == null)
			iApplicationAdapter = new IApplicationAdapterImpl();
		return iApplicationAdapter;
	}
}
