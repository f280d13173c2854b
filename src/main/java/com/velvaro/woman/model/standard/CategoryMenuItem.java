package com.velvaro.woman.model.standard;

import java.io.Serializable;

/**
 * A channel of the category menu, handed to CategoryChannelFragment.getFragment.
 */
public class CategoryMenuItem implements Serializable {
}
