/*
 * Every method gives back the very instance it receives, so a later change the host makes to the
 * map shows through the result, and a null map gives null.
 */
package com.dordavex.rh.channel.newrh;

import com.dordavex.rh.adapter.IHelperAdapter;

import java.util.HashMap;

/*
 * 参数辅助接口实现，原样返回传入的参数
 */
class IHelperAdapterImpl implements IHelperAdapter {

	@Override
	public HashMap<String, Object> getInitMap(HashMap<String, Object> maps) {
		return maps;
	}

	@Override
	public HashMap<String, Object> getLoginMap(HashMap<String, Object> maps) {
		return maps;
	}

	@Override
	public HashMap<String, Object> getPayMap(HashMap<String, Object> maps) {
		return maps;
	}
}
