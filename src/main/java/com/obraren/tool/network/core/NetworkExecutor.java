package com.obraren.tool.network.core;

public interface NetworkExecutor {
}
