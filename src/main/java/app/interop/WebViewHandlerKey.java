package app.interop;

/** Key type that the handlers' numbered entries are registered under. */
public interface WebViewHandlerKey {
}
