package com.yb.ballworld.common.im.parser;

/**
 * What a parser does with one registered key.
 */
public interface Config {
}
