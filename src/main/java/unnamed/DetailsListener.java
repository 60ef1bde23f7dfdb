package unnamed;

/**
 * Told by a MatchDetailsCanvas once its events are loaded.
 */
public interface DetailsListener {

	public void onDetailsReady(MatchDetailsCanvas canvas);
}
