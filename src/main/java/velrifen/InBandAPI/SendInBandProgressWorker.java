/*
 * Runnable that, when run, calls SendInBandProgressWorker on its InBandProgressBar.
 */
package velrifen.InBandAPI;

class SendInBandProgressWorker implements Runnable {

  private InBandProgressBar adapter;

  public SendInBandProgressWorker(InBandProgressBar adapter) {
    this.adapter = adapter;
  }

	public void run() {
	  adapter.SendInBandProgressWorker();
	}
}
