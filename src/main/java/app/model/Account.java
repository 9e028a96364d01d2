/*
 * Realm model object with four string fields read through public getters, each forwarding to its
 * realmGet$ accessor; the constructor injects the object context only when the instance is a
 * RealmObjectProxy.
 */
package app.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_model_AccountRealmProxyInterface;

public class Account extends RealmObject implements app_model_AccountRealmProxyInterface {
	public Account() {
		if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
	}

	public String getName() {
		return realmGet$name();
	}

	public String getTime() {
		return realmGet$time();
	}

	public String getLocation() {
		return realmGet$location();
	}

	public String getMemo() {
		return realmGet$memo();
	}

	/**
	 * Every accessor declared in this class returns null or 0L, so the getters yield stored values
	 * only when the runtime type overrides these accessors.
	 */
	public String realmGet$time() {
		return null;
	}

	public String realmGet$location() {
		return null;
	}

	public String realmGet$memo() {
		return null;
	}

	public String t() {
		return null;
	}

	public long realmGet$solar() {
		return 0L;
	}

	public String realmGet$name() {
		return null;
	}
}
