/*
 * Empty abstract base type with no fields or methods.
 */
package cn.lanvolia.http;

public abstract class Response {

}
