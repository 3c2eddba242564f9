package com.syrovel.jjy.eventbus.obj;

import java.util.List;

/**
 * A picked address: includePaths holds the province, city and district names, rootPath the rest.
 */
public class PathListHolder {

    public List<String> includePaths;

    public String rootPath;
}
