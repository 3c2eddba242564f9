package com.syrovel.jjy.utils;

/**
 * 占位
 */
 class Placeholder {

}
