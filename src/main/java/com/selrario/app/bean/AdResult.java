package com.selrario.app.bean;

/**
 * Name：AdResult
 * Dsc：广告
 */
public class AdResult {
}
