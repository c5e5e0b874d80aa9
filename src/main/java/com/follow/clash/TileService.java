package com.follow.clash;

/** The quick-settings tile; ProxyTask kind 6 shows the run state on it. */
public class TileService extends android.service.quicksettings.TileService {
}
