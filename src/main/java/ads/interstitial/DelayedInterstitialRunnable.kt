/*
 * DelayedInterstitialRunnable is another name for tasks.DelayedShowTask, nothing more.
 */
package ads.interstitial

typealias DelayedInterstitialRunnable = tasks.DelayedShowTask
