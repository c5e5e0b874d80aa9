package engine;

import support.EventEmitter;

// The engine.io client socket; RunnableTask kind 7 removes its upgrade-probe listeners.
public class EngineSocket extends EventEmitter {
}
