package app.interop;

/** Mode carried by each [HandlerEntry]. */
public enum ParamMode {
  /**
   * Every entry in the shown registrars uses DEFAULT.
   */
  DEFAULT,

  SIGNED,

  FIXED,
}
