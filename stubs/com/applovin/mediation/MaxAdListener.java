// Stand-in for the AppLovin SDK's MaxAdListener: the listener of a mediated ad.
package com.applovin.mediation;

public interface MaxAdListener {
}
