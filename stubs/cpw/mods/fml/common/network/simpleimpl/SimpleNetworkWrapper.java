/*
 * Stand-in for Forge/FML 1.7.10's SimpleNetworkWrapper on a game that holds both sides: sendTo
 * encodes the message into a netty buffer behind its discriminator and, where a client handler is
 * registered, decodes it into a new instance and hands it to that handler.
 */
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper {
    public final String mName;
    private final Map<Class<?>, Integer> mDiscriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> mMessages = new HashMap<>();
    private final Map<Side, Map<Integer, Class<?>>> mHandlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String aName) { mName = aName; }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> aHandler, Class<REQ> aMessage, int aDiscriminator, Side aSide) {
        mDiscriminators.put(aMessage, aDiscriminator);
        mMessages.put(aDiscriminator, aMessage);
        mHandlers.computeIfAbsent(aSide, k -> new HashMap<>()).put(aDiscriminator, aHandler);
    }

    @SuppressWarnings("unchecked")
    public void sendTo(IMessage aMessage, EntityPlayerMP aPlayer) {
        ByteBuf tBuf = Unpooled.buffer();
        tBuf.writeByte(mDiscriminators.get(aMessage.getClass()));
        aMessage.toBytes(tBuf);
        int tDiscriminator = tBuf.readByte();
        Class<?> tHandler = mHandlers.getOrDefault(Side.CLIENT, new HashMap<>()).get(tDiscriminator);
        if (tHandler == null) return;
        try {
            IMessage tReceived = mMessages.get(tDiscriminator).getDeclaredConstructor().newInstance();
            tReceived.fromBytes(tBuf);
            ((IMessageHandler<IMessage, ?>) tHandler.getDeclaredConstructor().newInstance()).onMessage(tReceived, new MessageContext(Side.CLIENT));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
