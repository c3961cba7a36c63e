/*
 * Client base that joins IClient and Unmarshaller and adds a package-private request-signing step.
 */
package cn.lanvolia.http;

import cn.lanvolia.unmarshaller.Unmarshaller;

public abstract class AbstractIClient implements IClient, Unmarshaller {

    abstract IotHttpRequest signRequest(IotHttpRequest request);
}
