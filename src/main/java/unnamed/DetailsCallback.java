package unnamed;

/**
 * Receives the progress and the result of a DetailsLoader. The loader calls these methods on its
 * own thread.
 */
public interface DetailsCallback {

	public void onDetailsLoaded(DetailsLoader loader);

	public void onError(String message);

	public void onConnecting();

	public void onConnected();
}
