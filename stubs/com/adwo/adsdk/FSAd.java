// Stand-in for the ad SDK's full-screen ad: holds no ad, and is Serializable so that an Intent
// extra can carry it.
package com.adwo.adsdk;

import java.io.Serializable;

public class FSAd implements Serializable {
}
