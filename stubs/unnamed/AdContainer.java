// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

/**
 * A shown ad's owner, made visible when its show time comes.
 */
abstract class AdContainer extends AdLifecycle {
}
