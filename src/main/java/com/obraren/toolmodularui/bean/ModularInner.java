package com.obraren.toolmodularui.bean;

/** One inner item of a modular (server-laid-out) list; the helpers only pair it with its index. */
public class ModularInner {
}
