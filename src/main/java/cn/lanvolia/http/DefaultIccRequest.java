/*
 * Empty class with no fields or methods.
 */
package cn.lanvolia.http;

public class DefaultIccRequest {

}
