package app.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_model_AccountRealmProxyInterface;

/**
 * Model class whose accessors return fixed defaults.
 */
public class Account extends RealmObject implements app_model_AccountRealmProxyInterface {
	public Account() {
		if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
	}

	public String getName() {
		return c();
	}

	public String getTime() {
		return k();
	}

	public String getLocation() {
		return u();
	}

	public String getMemo() {
		return E();
	}

	public String k() {
		return null;
	}

	public String u() {
		return null;
	}

	public String E() {
		return null;
	}

	public String t() {
		return null;
	}

	public long b() {
		return 0L;
	}

	public String c() {
		return null;
	}
}
