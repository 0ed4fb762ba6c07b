// Stand-in for the AppLovin SDK: a full-screen ad's listener (named only).
package com.applovin.mediation;

public interface MaxAdListener {}
