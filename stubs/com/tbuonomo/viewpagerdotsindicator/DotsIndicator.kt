// Short name of the viewpagerdotsindicator library's DotsIndicator (not served): the app's own dots, indicators.DotsIndicator.
package com.tbuonomo.viewpagerdotsindicator

typealias DotsIndicator = indicators.DotsIndicator
